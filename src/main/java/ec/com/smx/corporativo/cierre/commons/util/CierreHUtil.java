/*
 * Concrete AbstractaH; CierreFactory fetches it as bean cierreHUtil for its SessionFactory.
 */
package ec.com.smx.corporativo.cierre.commons.util;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;

public class CierreHUtil extends AbstractaH {

}
