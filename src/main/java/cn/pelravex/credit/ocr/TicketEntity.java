package cn.pelravex.credit.ocr;

import java.util.List;

/**
 * WeBank OAuth ticket answer; the first ticket's value is used.
 */
public class TicketEntity {

    private List<TicketsBean> tickets;

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public static class TicketsBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
