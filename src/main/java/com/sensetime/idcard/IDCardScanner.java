/*
 * Specializes the card scanner for identity cards: it creates IDCardRecognizer instances, asks
 * them for results kept split by side, and supplies a checker that compares field values across
 * recognitions. Mode and flag changes are applied on new threads that block on
 * recognizersInitSignal until the base scanner reports its recognizers initialized, then set the
 * value on each recognizer.
 */
package com.sensetime.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.sensetime.card.Card;
import com.sensetime.card.CardActivity;
import com.sensetime.card.CardRecognizer;
import com.sensetime.card.CardScanner;
import com.sensetime.card.RecognizerInitFailException;

import java.util.ArrayList;
import java.util.List;

class IDCardScanner extends CardScanner {

	protected IDCardScanner(CardActivity activity, int displayOrientation,
			boolean bDebug) {
		super(activity, displayOrientation, bDebug);
	}

	void setRecognizerMode(final IDCardRecognizer.Mode mode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized(recognizersInitSignal) {
					// If initialization already finished, the thread skips waiting; otherwise it
					// waits for a notify on recognizersInitSignal. An interrupt is printed and the
					// loop below still runs.
					if (!isRecognizersInit) {
						try {
							recognizersInitSignal.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					for(CardRecognizer recognizer:recognizers) {
						((IDCardRecognizer) recognizer).setMode(mode);
					}
				}
			}
		}).start();

	}

	void setRecognizerFlag(final int recognizeFlag) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized(recognizersInitSignal) {
					if (!isRecognizersInit) {
						try {
							recognizersInitSignal.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					for(CardRecognizer recognizer:recognizers) {
						((IDCardRecognizer) recognizer).setRecognizeFlag(recognizeFlag);
					}
				}
			}
		}).start();
	}

	@Override
	protected CardRecognizer initRecognizer(Context context)
			throws RecognizerInitFailException {
		return new IDCardRecognizer(context);
	}

	@Override
	protected CardDoubleChecker initDoubleChecker() {
		return new IDCardDoubleChecker();
	}

	@Override
	protected Card onRecognize(CardRecognizer recognizer, Rect cropRect,
			Rect oriCropRect, Bitmap bitmap, boolean isAuto) {

		if(!(recognizer instanceof IDCardRecognizer)) {
			return null;
		}
		IDCardRecognizer reco = (IDCardRecognizer) recognizer;
		// keepSplit true makes the recognizer return null unless the side is FRONT or BACK.
		return reco.recognizeCard(bitmap, true);
	}

	class IDCardDoubleChecker extends CardDoubleChecker {

		/**
		 * One history list per field, kept for the life of this checker and passed to
		 * checkForField with each new value.
		 */
		List<String> nameList = new ArrayList<String>();
		List<String> sexList = new ArrayList<String>();
		List<String> nationList = new ArrayList<String>();
		List<String> birthList = new ArrayList<String>();
		List<String> addressList = new ArrayList<String>();
		List<String> idList = new ArrayList<String>();
		List<String> authorityList = new ArrayList<String>();
		List<String> validityList = new ArrayList<String>();

		@Override
		protected boolean doubleCheck(Card card) {
			boolean result = false;
			if (card instanceof IDCard) {
				IDCard idCard = (IDCard) card;
				if (idCard.getSide() == IDCard.Side.FRONT) {
					result = true;
					result &= checkForField(nameList, idCard.getStrName());
					result &= checkForField(sexList, idCard.getStrSex());
					result &= checkForField(nationList, idCard.getStrNation());
					result &= checkForField(birthList, idCard.getStrDate());
					result &= checkForField(addressList, idCard.getStrAddress());
					result &= checkForField(idList, idCard.getStrID());
				} else if (idCard.getSide() == IDCard.Side.BACK) {
					// A null validity passes this test; a non-null one must start with the
					// characters "20", so a value starting "19" makes the back side fail.
					result = idCard.getStrValidity() == null ? true : idCard
							.getStrValidity().startsWith("20");
					result &= checkForField(authorityList,
							idCard.getStrAuthority());
					result &= checkForField(validityList,
							idCard.getStrValidity());
				}
			}
			return result;
		}
	}
}
