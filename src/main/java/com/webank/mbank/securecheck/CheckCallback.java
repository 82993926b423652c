/*
 * Receives the int result code and descriptive text from the asynchronous EmulatorCheck.isX86.
 */
package com.webank.mbank.securecheck;

public interface CheckCallback{
    void callback(int result,String extraInfo);
}
