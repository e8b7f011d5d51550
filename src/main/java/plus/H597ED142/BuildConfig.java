package plus.H597ED142;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "plus.H597ED142";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.2.4";
  public static final String OAK = "YOUR_OAK_APP_KEY";
  public static final String UTSVersion = "483539374544313432";
}
