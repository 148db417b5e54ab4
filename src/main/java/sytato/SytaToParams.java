/*
 * Mutable channel name and uid shared by the wrapper, engine and event handler.
 */
package sytato;

public class SytaToParams {
    public String channelName;
    public int uid;


    SytaToParams() {

    }
}
