/*
 * Carries one closure-type record: its composite key, a description, and who registered or last
 * changed it and when, plus optional linked user objects. String setters cut over-long input
 * instead of rejecting it, keeping at most 64 characters of the description and 32 of each user
 * name. Each date field also has a string getter and setter that format and parse through
 * CorporativoUtil's year-month-day format, so dates can travel as text. The Date and String forms
 * share one field, so setting either replaces the other.
 */
package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.cierre.dto.id.TipoCierreID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.security.dto.UserDto;

import java.io.Serializable;
import java.util.Date;

public class TipoCierreDTO extends SimpleAuditDTO implements Serializable{

	/**
	 * Starts as an empty TipoCierreID, so getId() returns a non-null key until setId(null) is
	 * called, and callers can fill the key parts in place.
	 */
	private TipoCierreID id = new TipoCierreID();
	private String descripcionTipoCierre;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private String usuarioModificacion;
	private Date fechaModificacion;
	
	//objetos enlace
	private UserDto usuarioRegistroDTO;
	private UserDto usuarioModificacionDTO;
	
	
	public TipoCierreID getId() {
		return id;
	}
	public void setId(TipoCierreID id) {
		this.id = id;
	}
	public String getDescripcionTipoCierre() {
		return descripcionTipoCierre;
	}
	public void setDescripcionTipoCierre(String descripcionTipoCierre) {
		this.descripcionTipoCierre = descripcionTipoCierre;
		// The value is stored first and then trimmed: a 70-character description keeps characters
		// 0 to 63, and null passes through unchanged.
		if(this.descripcionTipoCierre!=null && this.descripcionTipoCierre.length()>64){
			this.descripcionTipoCierre = this.descripcionTipoCierre.substring(0, 64);
		}
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
		if(this.usuarioRegistro!=null && this.usuarioRegistro.length()>32){
			this.usuarioRegistro = this.usuarioRegistro.substring(0, 32);
		}
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
    public String getFechaRegistroS() {
        // Null when no registration date is set; otherwise the date rendered with the shared
        // year-month-day format.
        return fechaRegistro!=null?CorporativoUtil.getYMDDateFormat().format(fechaRegistro):null;
    }
    /**
     * A null string clears the date. A string that fails to parse throws
     * IllegalArgumentException.
     */
    public void setFechaRegistroS(String fecha) {
        try{
            this.fechaRegistro = fecha!=null?CorporativoUtil.getYMDDateFormat().parse(fecha):null;
        }catch(Exception e){
            throw new IllegalArgumentException(e);
        }
    }
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
		if(this.usuarioModificacion!=null && this.usuarioModificacion.length()>32){
			this.usuarioModificacion = this.usuarioModificacion.substring(0, 32);
		}
	}
	public Date getFechaModificacion() {
		return fechaModificacion;
	}
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
    public String getFechaModificacionS() {
        return fechaModificacion!=null?CorporativoUtil.getYMDDateFormat().format(fechaModificacion):null;
    }
    /**
     * Same contract as setFechaRegistroS: null clears the date, and unparseable text becomes an
     * IllegalArgumentException wrapping the parse error.
     */
    public void setFechaModificacionS(String fecha) {
        try{
            this.fechaModificacion = fecha!=null?CorporativoUtil.getYMDDateFormat().parse(fecha):null;
        }catch(Exception e){
            throw new IllegalArgumentException(e);
        }
    }
	public UserDto getUsuarioRegistroDTO() {
		return usuarioRegistroDTO;
	}
	public void setUsuarioRegistroDTO(UserDto usuarioRegistroDTO) {
		this.usuarioRegistroDTO = usuarioRegistroDTO;
	}
	public UserDto getUsuarioModificacionDTO() {
		return usuarioModificacionDTO;
	}
	public void setUsuarioModificacionDTO(UserDto usuarioModificacionDTO) {
		this.usuarioModificacionDTO = usuarioModificacionDTO;
	}
	
}
