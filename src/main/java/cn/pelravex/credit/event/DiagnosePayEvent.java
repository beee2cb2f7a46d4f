package cn.pelravex.credit.event;

/**
 * Posted when a diagnosis payment has finished, so the diagnosis screen can ask for its state.
 */
public class DiagnosePayEvent {
}
