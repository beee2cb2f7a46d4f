package cn.pelravex.credit.event;

/**
 * Posted after login, so the register screen behind it closes.
 */
public class RegisterEvent {
}
