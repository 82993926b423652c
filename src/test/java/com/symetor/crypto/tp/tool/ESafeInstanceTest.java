/*
 * Gets the crypto facade with a caller-supplied key and checks four things: verify fails, the two
 * encrypt calls and the HMAC call return null, and getDeviceTag throws EScurityException with the
 * UNVERIFIED code.
 */
package com.symetor.crypto.tp.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crypto facade stops at its key check. */
@RunWith(RobolectricTestRunner.class)
public class ESafeInstanceTest {

    @Test
    public void cryptoCallsAreRefusedWithoutAVerifiedKey() throws Exception {
        ESafeInterface eSafe = ESafeInstance.getESafeInterface(
                RuntimeEnvironment.getApplication(), "a-key-from-the-caller");

        assertFalse(eSafe.verify());
        assertNull(eSafe.localEncrypt("租金 1200"));
        assertNull(eSafe.tranEncrypt("租金 1200"));
        assertNull(eSafe.calc_HMAC("租金 1200"));
        // fail runs only if getDeviceTag returns normally; the catch checks the error code, not
        // just the exception type.
        try {
            eSafe.getDeviceTag();
            fail("device tag without a verified key");
        } catch (EScurityException e) {
            assertEquals(EScurityException.UNVERIFIED, e.getErrorCode());
        }
    }
}
