package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenlazo.locator.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the font file configured in the string resources and applies it
 * to a TextView. Used by the fonted views.
 */
public class FontedViewHelper {

  /**
   * Path of the font files, relative to the app's assets directory.
   */
  private static final String FONTS_DIR_PATH = "fonts/";

  /**
   * Reads the view's android:textStyle so the matching font file can be chosen.
   */
  private static final int[] TEXT_STYLE_ATTRS = new int[] {android.R.attr.textStyle };

  // cache Typeface objects keyed on the font's path relative to the assets directory:
  // fonts/<name>-<type><style>.<suffix>
  private static final Map<String, Typeface> typefaceCache;

  /**
   * Each key names a string resource holding one piece of the font file name. The no_font value
   * marks a piece as absent.
   */
  private enum INFO_PIECE_KEY {
    NAME(R.string.font_name),
    SUFFIX(R.string.font_suffix),
    NO_FONT(R.string.no_font),
    NORMAL(R.string.font_style_normal),
    BOLD(R.string.font_style_bold),
    ITALIC(R.string.font_style_italic),
    BOLD_ITALIC(R.string.font_style_bold_italic),
    STANDARD(R.string.font_type_standard),
    MEDIUM(R.string.font_type_medium),
    REGULAR(R.string.font_type_regular),
    LIGHT(R.string.font_type_light);

    private final int stringId;

    private INFO_PIECE_KEY(final int stringIdParam) {
      stringId = stringIdParam;
    }

    public final int getStringId() {
      return stringId;
    }
  }

  private static class TextFileInfo {
    String fontPath;
    int fontStyle;
  }

  /**
   * Pieces are cached per process and never cleared, so the first context's resources decide them.
   */
  private static final Map<INFO_PIECE_KEY, String> pieceNameCache = new HashMap<INFO_PIECE_KEY, String>(
          11);

  static {
    // Shared by every helper, keyed by asset path, so views using the same font share one
    // Typeface.
    typefaceCache = new HashMap<String, Typeface>(3);
  }

  /**
   * Starts true, and buildFontInfo only ever sets it to true.
   */
  private static boolean disabled = true;

  private Context context;

  private int textStyle;

  private int fontWeight;
  boolean typefaceOverridden = false; // set once the helper has applied a typeface
  private TextFileInfo fontInfo; // path to the typeface asset file
  // and style (normal, bold, italic) info.
  private TextView textView;

  public FontedViewHelper(Context contextParam,
          TextView textViewParam, AttributeSet attrs) {
    // While disabled, the helper keeps no context, view or font info.
    if (disabled) {
      return;
    }
    context = contextParam;
    textView = textViewParam;

    TypedArray a =
            context.obtainStyledAttributes(attrs, TEXT_STYLE_ATTRS);
    try {
      textStyle = a.getInt(0, Typeface.NORMAL);

      a =
              context.obtainStyledAttributes(attrs,
                      R.styleable.FontedViewHelper);

      // Weight is index 1 of the FontedViewHelper styleable. The default 0 maps to the standard
      // weight.
      fontWeight = a.getInt(1,
              0);

    } finally {
      a.recycle();
    }

    fontInfo = buildFontInfo(context, textStyle, fontWeight);
    // buildFontInfo may turn font handling off and return null, so the flag is checked again
    // before fontInfo is used.
    if (!disabled) {
      Typeface tf = loadTypeface(context, fontInfo.fontPath);
      textView.setTypeface(tf, fontInfo.fontStyle);
    }
  }

  /**
   * @param contextParam
   *                used for its assets.
   * @param fontPath
   *                The path that should be loaded into the AssetManager
   * @return the Typeface object, or null without a context or path.
   */
  private static Typeface loadTypeface(Context contextParam,
          String fontPath) {
    Typeface tf = null;
    // A null context or an empty path yields a null Typeface.
    if (contextParam != null && fontPath != null && !"".equals(fontPath)) {
      tf = typefaceCache.get(fontPath);
      if (tf == null) {
        synchronized (typefaceCache) {
          Object[] args = new Object[1];
          args[0] = fontPath;
          tf =
                  Typeface.createFromAsset(contextParam.getAssets(),
                          fontPath);
          typefaceCache.put(fontPath, tf);
        }

      }
    }
    return tf;
  }

  /**
   * @return the asset path of the font in use.
   */
  public String getFontName() {
    return fontInfo.fontPath;
  }

  /**
   * Builds the font file name from the pieces in the string resources.
   *
   * @param contextParam used to look up the font pieces in the string resources.
   * @return the font file to load and the style the Typeface must apply, or null
   * when no font is configured.
   */
  private static TextFileInfo buildFontInfo(Context contextParam, int styleParam,
          int fontWeightParam) {
    TextFileInfo textFileInfo = null;
    if (disabled) {
      textFileInfo = new TextFileInfo();
      return textFileInfo;
    }

    String fontName = getPieceString(contextParam, INFO_PIECE_KEY.NAME);
    String noFont = getPieceString(contextParam, INFO_PIECE_KEY.NO_FONT);
    // An empty no_font string, or a font name equal to it, turns font handling off for all later
    // calls and returns null.
    if (TextUtils.isEmpty(noFont) || fontName.equals(noFont)) {
      // no font configured, so font handling is disabled
      disabled = true;
      return null;
    }

    textFileInfo = new TextFileInfo();

    String suffix = getPieceString(contextParam, INFO_PIECE_KEY.SUFFIX);

    INFO_PIECE_KEY styleKey = null;

    // Styles other than bold, italic and bold-italic use the normal piece.
    switch (styleParam) {
      case Typeface.BOLD:
        styleKey = INFO_PIECE_KEY.BOLD;
        break;
      case Typeface.ITALIC:
        styleKey = INFO_PIECE_KEY.ITALIC;
        break;
      case Typeface.BOLD_ITALIC:
        styleKey = INFO_PIECE_KEY.BOLD_ITALIC;
        break;
      default:
        styleKey = INFO_PIECE_KEY.NORMAL;
        break;
    }

    String styleName = getPieceString(contextParam, styleKey);

    // Example: if the bold piece equals no_font, the normal file is loaded and fontStyle BOLD
    // makes the Typeface apply bold.
    if (styleName.equals(noFont)) {
      // no file for this style: the Typeface applies the style.
      textFileInfo.fontStyle = styleParam;
      styleName = getPieceString(contextParam, INFO_PIECE_KEY.NORMAL);
    } else {
      textFileInfo.fontStyle = Typeface.NORMAL;
    }

    INFO_PIECE_KEY fontTypeKey = null;

    // Weights 1, 2 and 3 select medium, regular and light. Any other value selects standard.
    switch (fontWeightParam) {
      case 1:
        fontTypeKey = INFO_PIECE_KEY.MEDIUM;
        break;
      case 2:
        fontTypeKey = INFO_PIECE_KEY.REGULAR;
        break;
      case 3:
        fontTypeKey = INFO_PIECE_KEY.LIGHT;
        break;
      default:
        fontTypeKey = INFO_PIECE_KEY.STANDARD;
    }

    String fontType = getPieceString(contextParam, fontTypeKey);
    // A weight without its own file falls back to the standard weight.
    if (fontType.equals(noFont)) {
      // fall back to the standard weight
      fontTypeKey = INFO_PIECE_KEY.STANDARD;
      fontType = getPieceString(contextParam, fontTypeKey);
    }

    // For Roboto, bold styles outside the regular weight use no style name
    // and let the Typeface apply the style.
    if ("Roboto".equals(fontName) && fontTypeKey != INFO_PIECE_KEY.REGULAR && styleKey != INFO_PIECE_KEY.NORMAL
            && styleKey != INFO_PIECE_KEY.ITALIC) {
      styleName = "";
      textFileInfo.fontStyle = styleParam;
    }

    // Example: name "Sans", type "Light", style "Italic", suffix "ttf" gives
    // "fonts/Sans-LightItalic.ttf".
    textFileInfo.fontPath = FONTS_DIR_PATH + fontName + "-" + fontType
            + styleName + "." + suffix;
    return textFileInfo;
  }

  /**
   * Find 1 of the parts that make up the name of the font to use.
   *
   * @param context
   * @param pieceKey
   *                identifies which piece of the font filename.
   * @return the piece of the font filename.
   */
  private static String getPieceString(Context context,
          INFO_PIECE_KEY pieceKey) {
    String value = pieceNameCache.get(pieceKey);
    if (value == null) {
      value = context.getResources().getString(pieceKey.getStringId());
      pieceNameCache.put(pieceKey, value);
    }
    return value;
  }

  public void setTypeface(Typeface tf) {
    // Only the style of tf is used. Its family is replaced by the configured font.
    setTypefaceStyle(tf.getStyle());
  }

  public final void setTypefaceStyle(int style) {
    // Setting the flag first lets the view's setTypeface override apply the result directly
    // instead of calling back here.
    typefaceOverridden = true;
    fontInfo = buildFontInfo(context, style, fontWeight);
    Typeface tf = loadTypeface(context, fontInfo.fontPath);
    textView.setTypeface(tf, fontInfo.fontStyle);
  }

}
