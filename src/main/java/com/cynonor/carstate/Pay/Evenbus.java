/*
 * Wraps one int code in an immutable event object, so events are told apart only by getCode.
 */
package com.cynonor.carstate.Pay;

/**
 * greenrobot EventBus event identified by its code: 2 WeChat pay succeeded, 84/85/102 city
 * picker closed without a pick, 101 profile or balance changed, 102 no shop in the chosen city,
 * 111 order paid, 201 city changed. The two further arguments (null at every caller) are not kept.
 */
public class Evenbus {
    /**
     * Final, so an event cannot change after it is posted.
     */
    private final int code;

    public Evenbus(int code, Object a, Object b) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
