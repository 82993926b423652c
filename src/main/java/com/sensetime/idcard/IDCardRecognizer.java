/*
 * Wraps a native identity-card recognizer: createRecognizer builds the native instance, with
 * portrait extraction only if the hosting IDCardActivity asked for it. Each recognizeCard call
 * clears the per-card fields, runs the native recognize for one or two card sides depending on the
 * mode, checks the fields the recognize flag requires, and copies the fields into a new IDCard.
 * Mode and flag are set through IDCardScanner, and the field values are read back through the
 * getters. The public recognizeCard also hands the bitmap to STService on a background thread when
 * that service is activated.
 */
package com.sensetime.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import com.sensetime.card.Card;
import com.sensetime.card.CardRecognizer;
import com.sensetime.card.RecognizerInitFailException;
import com.sensetime.service.STService;

/**
 * 身份证识别器
 */
public class IDCardRecognizer extends CardRecognizer {

	/**
	 * 性别区域有效标记
	 */
	private static final int IDCARD_VALID_MASK_SEX = 0x00000002;

	/**
	 * 出生日期区域有效标记
	 */
	private static final int IDCARD_VALID_MASK_BIRTH = 0x00000004;
	
	/**
	 * 地址区域有效标记
	 */
	private static final int IDCARD_VALID_MASK_ADDR = 0x00000008;

	/**
	 * 身份证号区域有效标记
	 */
	private static final int IDCARD_VALID_MASK_ID = 0x00000001;
	
	/**
	 * Side codes passed to native recognize as nIDCardType: 0 lets the recognizer decide the side,
	 * 1 forces front, 2 forces back.
	 */
	private static final int MCV_IDCard_Unknown = 0;
	private static final int MCV_IDCard_Front = 1;
	private static final int MCV_IDCard_Back = 2;
				 
	private static final String  PUBLIC_LOG_TAG = "com.sensetime.idcard";
	/**
	 * IDCardRecognizer 使用的 TAG，除识别结果（result）外的 log 将使用此 TAG
	 */
	private static final String TAG = "IDCardRecognizer";

	/**
	 * 指定识别的域(姓名)
	 */
	public static final int RECOGNIZE_FLAG_NAME = 0x00000001;

	/**
	 * 指定识别的域(性别)
	 */
	public static final int RECOGNIZE_FLAG_SEX = 0x00000002;

	/**
	 * 指定识别的域(民族)
	 */
	public static final int RECOGNIZE_FLAG_NATION = 0x00000004;

	/**
	 * 指定识别的域(出生)
	 */
	public static final int RECOGNIZE_FLAG_BIRTH = 0x00000008;
	
	/**
	 * 指定识别的域(有效期)
	 */
	public static final int RECOGNIZE_FLAG_VALIDITY = 0x00000080;
	
	/**
	 * 指定识别的域(地址)
	 */
	public static final int RECOGNIZE_FLAG_ADDR = 0x00000010;

	/**
	 * 指定识别的域(ID)
	 */
	public static final int RECOGNIZE_FLAG_ID = 0x00000020;
	
	/**
	 * 指定识别的域(签发机关)
	 */
	public static final int RECOGNIZE_FLAG_AUTHORITY = 0x00000040;
	
	/**
	 * 识别器识别全部域
	 */
	public static final int RECOGNIZE_FLAG_ALL = 0xFF;

	/**
	 * 当前识别器的版本
	 * 
	 * @return 识别器当前版本
	 */
	public static String sdkVersion() {
		return "4.7";
	}

	/**
	 * 身份证识别成像模式，默认的模式是{@link Mode#SMART}
	 */
	public static enum Mode {
		FRONT, BACK, BOTH, SMART
	}

	// 最近一次识别的结果
	private IDCard.Side side;
	/**
	 * Field text of the last recognized card; the Java code here only clears these in reset, and
	 * reads them after the native recognize returns.
	 */
	private String strName;
	private String strSex;
	private String strNation;
	private String strYear;
	private String strMonth;
	private String strDay;
	private String strAddress;
	private String strID;
	private String strAuthority;
	private String strValidity;
	
	private int[] keyowrdRects; 
	private int[] valueRects; // 各个域的坐标
	/**
	 * Bit set tested by isSexValid, isBirthValid and isAreaValid against the IDCARD_VALID_MASK
	 * bits; reset sets it to 0.
	 */
	private int validity; // 各个域的有效标记

	private boolean needFace;
	private boolean bFaceExist;
	private Bitmap faceImage;
	private int[] faceRect;
	
	/**
	 * Stays null until setMode is called; getMode reports null as SMART.
	 */
	private Mode mode;
	/**
	 * Starts at 0 until setRecognizeFlag runs; with 0, isValid requires no field and the native
	 * recognize receives 0.
	 */
	private int recognizeFlag;

	// 原生识别器实例句柄
	private long nativeHandle;

	/**
	 * 创建身份证识别器 默认的成像模式是 {@link Mode#SMART}。
	 * 
	 * @see #getMode() 
	 * @see #getRecognizeFlag()
	 */
	public IDCardRecognizer(Context context) throws RecognizerInitFailException {
		super(context);
		// 身份证矫正图片固定尺寸 1024000
		rectifiedImage = new int[1024000];
	}

	/**
	 * 获取当前成像模式。
	 * @return 成像模式
	 * @see Mode
	 */
	public Mode getMode() {
		return mode == null ? Mode.SMART : mode;
	}

	/**
	 * 设置当前成像模式
	 * @param mode 成像模式
	 */
	public void setMode(Mode mode) {
		if (mode == null) {
			this.mode = Mode.SMART;
		} else {
			this.mode = mode;
		}
	}
	

	/**
	 * 返回当前指定识别的域标识。
	 * 
	 * @return 识别器指定识别的域标识
	 */
	public int getRecognizeFlag() {
		return recognizeFlag;
	}

	/**
	 * 设置当前指定识别的域标识。
	 * 
	 * @param recognizeFlag 识别器指定识别的域标识
	 */
	public void setRecognizeFlag(int recognizeFlag) {
		this.recognizeFlag = recognizeFlag;
	}

	/**
	 * True only until the first native recognize call of this instance; on a first call in BOTH
	 * mode the front pass gets true and the back pass false.
	 */
	private boolean isFirstRecognize = true;

	@Override
	public IDCard recognizeCard(final Bitmap cardBitmap) {
	    IDCard card = recognizeCard(cardBitmap, false);

		// The card is returned without waiting for this thread, and the thread only starts when
		// STService reports activation.
		final STService service = STService.getInstance(null);
	    if (service.isActivated()) {
		    new Thread(new  Runnable() {
				@Override
				public void run() {
					service.recognizeIdcard(cardBitmap);	
				}
			}).start();
	    }
	    return card;
	}
	
	/**
	 * Returns the card only when the last native pass succeeded and isValid accepts the fields;
	 * with keepSplit true it also requires the side to be FRONT or BACK, so any other side yields
	 * null.
	 */
	IDCard recognizeCard(Bitmap bBitmap, boolean keepSplit) {
		
		if(bBitmap == null) {
			return null;
		}
		reset();
		
		Mode mode = getMode();
		boolean succeeded = false;

		if (mode == Mode.SMART) {
			succeeded = recognize(MCV_IDCard_Unknown, bBitmap, recognizeFlag, isFirstRecognize);
			isFirstRecognize = false;
		}

		// BOTH tries the front first; the back pass below runs only if the front pass failed, so
		// succeeded reflects whichever pass ran last.
		if (mode == Mode.FRONT || (mode == Mode.BOTH)) {
			succeeded = recognize(MCV_IDCard_Front, bBitmap, recognizeFlag, isFirstRecognize);
			isFirstRecognize = false;
		}

		if (mode == Mode.BACK || (mode == Mode.BOTH && !succeeded)) {
			succeeded = recognize(MCV_IDCard_Back, bBitmap, recognizeFlag, isFirstRecognize);
			isFirstRecognize = false;
		}

		// Example: BOTH mode with flag 0xFF, the front pass fails and the back pass succeeds; if
		// side is BACK, isValid needs only authority and validity non-empty, and the card is
		// returned.
		if (succeeded && isValid()) {

			if (!keepSplit) {
				return (IDCard) getCard();
			} else {
				if (side == IDCard.Side.FRONT || side == IDCard.Side.BACK) {
					return (IDCard) getCard();
				}
			}
		}

		return null;

	}
	
	boolean isEmptyString(String value) {
		return value == null || value.length() == 0;
	}

	boolean isSexValid() {
		return (validity & IDCARD_VALID_MASK_SEX) != 0;
	}

	boolean isBirthValid() {
		return (validity & IDCARD_VALID_MASK_BIRTH) != 0;
	}
	
	boolean isAreaValid() {
		return (validity & IDCARD_VALID_MASK_ADDR) != 0;
	}

	/**
	 * 获取当前识别的身份证面
	 * @return 身份证面
	 */
	public IDCard.Side getSide() {
		return side;
	}

	/**
	 * 获取当前识别身份证的姓名
	 * @return 当前识别的姓名
	 */
	public String getStrName() {
		return strName;
	}

	/**
	 * 获取当前识别身份证的性别
	 * @return 当前识别的性别
	 */
	public String getStrSex() {
		return strSex;
	}

	/**
	 * 获取当前识别身份证的民族
	 * @return 当前识别的民族
	 */
	public String getStrNation() {
		return strNation;
	}

	/**
	 * 获取当前识别身份证的出生年
	 * @return 当前识别的出生年
	 */
	public String getStrYear() {
		return strYear;
	}

	/**
	 * 获取当前识别身份证的出生月
	 * @return 当前识别的出生月
	 */
	public String getStrMonth() {
		return strMonth;
	}

	/**
	 * 获取当前识别身份证的出生日
	 * @return 当前识别的出生日
	 */
	public String getStrDay() {
		return strDay;
	}

	/**
	 * 获取当前识别身份证的地址
	 * @return 当前识别的地址
	 */
	public String getStrAddress() {
		return strAddress;
	}

	/**
	 * 获取当前识别身份证的ID
	 * @return 当前识别的ID
	 */
	public String getStrID() {
		return strID;
	}

	/**
	 * 获取当前识别身份证的出生日期（年月日）
	 * @return 当前识别的出生日期
	 */
	public String getStrDate() {
		// Concatenates the three parts; a null part appears as the text "null", so "1990" + null +
		// "01" gives "1990null01".
		return getStrYear() + getStrMonth() + getStrDay();
	}

	/**
	 * 获取当前识别身份证的签发机关
	 * @return 当前识别的签发机关
	 */
	public String getStrAuthority() {
		return strAuthority;
	}

	/**
	 * 获取当前识别身份证的有效期
	 * @return 当前识别的有效期
	 */
	public String getStrValidity() {
		return strValidity;
	}

	/**
	 * check face
	 * @return true 表示可以获取到人脸图像
	 * @see #getImgCardFace()
	 */
	public boolean isFaceExist() {
		return bFaceExist;
	}
	
	@Override
	public Bitmap getImgCardDetected() {
		// 1280 x 800 = 1024000, the size of the rectifiedImage array allocated in the constructor,
		// read here as ARGB_8888 pixels.
		return Bitmap.createBitmap(rectifiedImage, 1280, 800, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 获取身份证人像
	 * @return 身份证人像图片
	 */
	public Bitmap getImgCardFace() {
		return faceImage;
	}

	@Override
	protected void reset() {
		strName = null; // 各个域的字符串指定为空
		strSex = null;
		strNation = null;
		strYear = null;
		strMonth = null;
		strDay = null;
		strAddress = null;
		strID = null;
		strAuthority = null;
		strValidity = null;
		keyowrdRects = new int[32]; // 各个域的坐标创建数组
		valueRects = new int[32];
		validity = 0; // 有效性指定为零
		faceImage = null;
		faceRect = new int[4]; // 人脸坐标创建数组
	}

	@Override
	protected boolean isValid() {
		
		// Only fields whose flag bit is set must be non-empty; flag 0x21 (name and ID) accepts a
		// front side with an empty address. A side other than FRONT or BACK, including null,
		// passes every check.
		if(side == IDCard.Side.FRONT) {
			if((recognizeFlag & RECOGNIZE_FLAG_NAME) != 0)
				if(isEmptyString(strName) == true)
					return false;

			if((recognizeFlag & RECOGNIZE_FLAG_SEX) != 0)
				if(isEmptyString(strSex) == true)
					return false;
			
			if((recognizeFlag & RECOGNIZE_FLAG_NATION) != 0)
				if(isEmptyString(strNation) == true)
					return false;
			
			// The birth requirement checks only strDay, not the year or month.
			if((recognizeFlag & RECOGNIZE_FLAG_BIRTH) != 0)
				if(isEmptyString(strDay) == true)
					return false;
					
			if((recognizeFlag & RECOGNIZE_FLAG_ADDR) != 0)
				if(isEmptyString(strAddress) == true)
					return false;
				
			if((recognizeFlag & RECOGNIZE_FLAG_ID) != 0)
				if(isEmptyString(strID) == true)
					return false;
					
		} else if(side == IDCard.Side.BACK) {
			if((recognizeFlag & RECOGNIZE_FLAG_AUTHORITY) != 0)
				if(isEmptyString(strAuthority) == true)
					return false;
					
			if((recognizeFlag & RECOGNIZE_FLAG_VALIDITY) != 0)
				if(isEmptyString(strValidity) == true)
					return false;
		}
		
		return true;
	}
	
	@Override
	protected Card getCard() {
		
		// Strings and the rectangle arrays are assigned by reference; later recognitions do not
		// overwrite these arrays because reset allocates new ones.
		IDCard card = new IDCard();

		card.side = side;
		card.strName = strName; // 初始化各个域信息
		card.strSex = strSex;
		card.strNation = strNation;
		card.strYear = strYear;
		card.strMonth = strMonth;
		card.strDay = strDay;
		card.strAddress = strAddress;
		card.strID = strID;
		card.strAuthority = strAuthority;
		card.strValidity = strValidity;
		card.validity = validity;
		card.keyowrdRects = keyowrdRects;
		card.valueRects = valueRects;

		return card;
	}
	
	@Override
	protected boolean createRecognizer(String sLanguage) {

		// Portrait extraction is decided once, when the native instance is created: only an
		// IDCardActivity context can turn it on, via its Intent's face extra.
		if (context instanceof IDCardActivity) {
			needFace = ((IDCardActivity) context).isNeedFace();
		} else {
			needFace = false;
		}

		// 创建身份证识别器
		boolean ret = createInstance(sLanguage, needFace);
		return ret;
	}

	@Override
	protected void destroyRecognizer() {
		destroyInstance();
	}

	/**
	 * 创建身份证识别器
	 * 
	 * @param sLanguage
	 *            语言识别文件
	 * @param bFace
	 *            是否需要提取人脸
	 * @return true | false
	 */
	private native boolean createInstance(String sLanguage, boolean bFace);

	/**
	 * 释放身份证识别器
	 */
	protected native void destroyInstance();

	/**
	 * 身份证识别接口
	 * 
	 * @param nIDCardType
	 *            指定图像卡面类型,0:自动识别,1: 正面,2: 反面
	 * @param bufData
	 *            图像数据,bitMap 对象
	 * @param nRecognizeFlag
	 *            需要识别的域标记
	 * @param isFirstRecognize
	 *            是否为首次识别
	 * @return 是否识别成功
	 */
	private native boolean recognize(int nIDCardType, Bitmap bufData,
			int nRecognizeFlag, boolean isFirstRecognize);

	@Override
	protected String getModelName() {
		return "idcard.model";
	}

	@Override
	protected String getModelEdition() {
		return "4.7"; // 识别器模组版本
	}
	
	static {
		// Loads the native library when the class initializes, before any native method here can
		// run; if it cannot be found, System.loadLibrary throws UnsatisfiedLinkError.
		System.loadLibrary("st_idcard");
	}
}
