package gdt;

import com.qq.e.comm.util.AdError;

/** A GDT error as handed on in an event payload; error may be null. */
public class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }

}
