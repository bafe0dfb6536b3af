package com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket;

/**
 * The common base of the packets the portal sends.
 */
public class BasePacket {
}
