/*
 * Calls the bank-card native API with ShadowBankCardScan bound in place of its natives. It checks
 * that InitEngine returns a nonzero code, and that card detection and preview recognition then
 * return 0 and leave the card number null. The instrumentedPackages entry names BankCardScan so
 * that Robolectric can shadow its native methods.
 */
package com.pelrofen.nativelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bank-card native API stops at its licence. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pelrofen.nativelib.BankCardScan", shadows = ShadowBankCardScan.class)
public class BankCardApiTest {

    @Test
    public void engineRefusesItsLicenceAndFindsNoCard() {
        Context context = RuntimeEnvironment.getApplication();
        String modelDir = context.getFilesDir().getAbsolutePath();

        assertNotEquals(0, BankCardScan.InitEngine(context, modelDir, "engine-licence", "app-licence"));

        int width = 64;
        int height = 48;
        // A 4:2:0 frame of 64*48*3/2 = 4608 zero bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        assertEquals(0, BankCardScan.DetectCard(frame, width, height, new int[8]));
        BankCardScan.Result result = new BankCardScan.Result();
        assertEquals(0, BankCardScan.RecognizeCardPreview(frame, width, height, result));
        assertNull(result.getCardNumber());
    }
}
