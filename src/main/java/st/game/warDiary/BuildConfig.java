package st.game.warDiary;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
