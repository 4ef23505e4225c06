package ec.com.smx.corporativo.commons.dto.id;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the corporate commons' composite ID base: a subclass lists its parts through
 * configureColIds, and equality and hash come from those parts.
 */
public abstract class AbstractaID implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient List<Object> elementos = new ArrayList<>();
	private transient Object[] colIds = new Object[0];

	public abstract void configureColIds();

	public void resetCollection() {
		elementos = new ArrayList<>();
	}

	public void addElement(Object elemento) {
		elementos.add(elemento);
	}

	public void collectionToArray() {
		colIds = elementos.toArray();
	}

	private Object[] getColIds() {
		configureColIds();
		return colIds;
	}

	@Override
	public boolean equals(Object otro) {
		return otro != null && otro.getClass() == getClass()
				&& Arrays.equals(getColIds(), ((AbstractaID) otro).getColIds());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(getColIds());
	}
}
