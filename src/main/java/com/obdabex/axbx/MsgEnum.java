/*
 * Maps message kinds to the int codes carried in Message.what, and parse does the reverse lookup.
 */
package com.obdabex.axbx;

public enum MsgEnum {
    PAGE_LOADED(0),
    ACTION_BACK(10),
    ACTION_FORWARD(11),
    ACTION_MORE(12),
    ACTION_REFRESH(13),
    ACTION_CLOSE(14),
    BACK_PRESSED_ONCE(20),
    CONFIG_LOADED(30);

    int value;

    MsgEnum(int type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order. A code that matches no constant, for example 15, returns
     * PAGE_LOADED.
     */
    public static MsgEnum parse(int numType) {
        MsgEnum act = PAGE_LOADED;
        for (MsgEnum t : MsgEnum.values()) {
            if (numType == t.getValue()) {
                act = t;
                break;
            }
        }
        return act;
    }
}
