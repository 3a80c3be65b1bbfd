package app.timeline;

public interface ImageStateHolder {

	/**
	 * getState must return the same object on every call, or the copied fields are lost.
	 */
	default void copyFrom(Adjustment adjustment) {
		getState().b = adjustment.b;
		getState().c = adjustment.c;
		getState().d = adjustment.d;
		getState().e = adjustment.e;
		getState().a = adjustment.a;
		getState().f = adjustment.f;
	}

	Adjustment getState();

	LutData getLoader();

	void setLoader(LutData lutData);

	int getId();
}
