package com.pelrofen.idcardscan.sdk;

import android.media.ToneGenerator;

final class BeepRunnable implements Runnable {

    BeepRunnable(ISCardScanActivity activity) {

    }

    @Override
    public final void run()
    {
        ToneGenerator toneGenerator = new ToneGenerator(3, 100);
        toneGenerator.startTone(24);
    }
}
