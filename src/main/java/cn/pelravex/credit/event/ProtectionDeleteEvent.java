package cn.pelravex.credit.event;

/**
 * Posted when a credit protection has been relieved, so the list reloads.
 */
public class ProtectionDeleteEvent {
}
