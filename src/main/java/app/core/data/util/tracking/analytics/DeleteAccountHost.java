package app.core.data.util.tracking.analytics;

/** What the delete-account screens ask of their activity (HomeActivity). */
public interface DeleteAccountHost {
    /** 1: confirm dialog, 2 to 4: the sheet of that type, 5: track order. */
    void onDeleteAccountStep(int code);

    /** Opens the final step, the feedback and delete screen. */
    void openDeleteAccount();

    /** The bottom sheet's name for onDeleteAccountStep. */
    default void setCurrentStep(int code) {
        onDeleteAccountStep(code);
    }

    /** The bottom sheet's confirmation: a confirmed deletion goes on to the feedback and delete screen. */
    default void setDeletionConfirmed(boolean confirmed) {
        if (confirmed) {
            openDeleteAccount();
        }
    }

    void onAccountDeleted();

    void toggleLoader(boolean show);

    /** The exit button of the account-deleted screen. */
    void resetToHome();
}
