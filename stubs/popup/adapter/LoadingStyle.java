// Stand-in for XPopup's LoadingPopupView style (not served by Maven Central).
package popup.adapter;

public enum LoadingStyle {
    Spinner,
    ProgressBar
}
