package app.schedule;

/**
 * The helper the DI graph hands each ScheduleDayView (its dayRange); the view keeps it only.
 */
public final class ScheduleDayNavigator {
}
