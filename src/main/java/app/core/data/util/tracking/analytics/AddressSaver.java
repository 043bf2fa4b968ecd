package app.core.data.util.tracking.analytics;

/** Saves an address of the user into the address table (MultiActionTask's default kind). */
public class AddressSaver {
    public final AppComponent appComponent;

    public AddressSaver(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
