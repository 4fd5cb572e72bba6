package app.schedule;

/**
 * Marker action: ScheduleViewModel loads the schedule again on any action it is sent.
 */
public final class ScheduleLoadAction {
}
