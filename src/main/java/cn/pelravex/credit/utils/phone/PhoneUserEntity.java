/*
 * Holds a contact name with one phone number; both are set by the constructor and then only read
 * through the getters.
 */
package cn.pelravex.credit.utils.phone;

/**
 * One phone number of a contact.
 */
public class PhoneUserEntity {
    private String name;
    private String phoneNum;

    public PhoneUserEntity(String name, String phoneNum) {
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
