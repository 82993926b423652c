/*
 * Plays a tone each time it runs, using one ToneGenerator that the first run creates and all
 * instances then share.
 */
package com.pelrofen.idcardscan.sdk;

import android.media.ToneGenerator;

final class BeepRunnable implements Runnable {

    private static ToneGenerator toneGenerator;

    BeepRunnable(ISCardScanActivity activity) {

    }

    @Override
    public final void run()
    {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(3, 100);
        }
        toneGenerator.startTone(24);
    }
}
