package mmm.mmm.mmm;

public final class R {
	private R() {}
}
