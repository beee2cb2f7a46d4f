package cn.pelravex.credit.ocr;

/**
 * WeBank OAuth access token answer; the JSON key keeps its underscore.
 */
public class AccessTokenEntity {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
