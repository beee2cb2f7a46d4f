package com.webank.mbank.ocr.net;

/**
 * Stand-in for the WeBank cloud OCR SDK (not served by any registry): the fields read from a scanned
 * ID card. type 0 is the card's front side, the one that carries these fields.
 */
public class EXIDCardResult {
    public int type;
    public String address;
    public String nation;
    public String orderNo;
    public String name;
    public String cardNum;
}
