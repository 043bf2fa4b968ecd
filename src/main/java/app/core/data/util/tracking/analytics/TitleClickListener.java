package app.core.data.util.tracking.analytics;

/**
 * Title of a StepperView: the tap is only taken, so that it does not reach the view behind it
 * (AddOnsStepperView's title uses the helpers' TitleClickListener).
 */
public final class TitleClickListener extends ConsumeClickListener {

    public TitleClickListener() {
    }
}
