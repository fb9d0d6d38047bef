/*
 * Takes a number as an int and gives it back only as text.
 */
package com.syridex.zhaopin.event;

public class GetLastPhoneNumberEvent {

    private String number;

    public String getNumber() {
        return number;
    }

    /**
     * 通讯录号码的最后一位，以文字保存.
     */
    public GetLastPhoneNumberEvent(int number) {
        // String.valueOf writes the decimal form, so 7 becomes "7" and -3 becomes "-3".
        this.number = String.valueOf(number);
    }
}
