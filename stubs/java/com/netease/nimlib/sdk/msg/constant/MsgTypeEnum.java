// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk.msg.constant;

/** Kind of message; name() is the "type" the backend stores (text, image, video, tip, custom, ...). */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    file(6),
    avchat(7),
    notification(5),
    tip(10),
    robot(11),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** the enum for a stored type name; unknown names give undef */
    public static MsgTypeEnum typeOfName(String name) {
        for (MsgTypeEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return undef;
    }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return undef;
    }
}
