package starter;

import android.content.Intent;

/** Something that can start an activity (an Activity or a Fragment). */
public interface ActivityStarter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
