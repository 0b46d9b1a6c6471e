// Stand-in for GeTui push (com.igexin, not served here): a pass-through message and its payload; only the members this app calls.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{payload=" + (payload == null ? "null" : new String(payload)) + "}";
    }
}
