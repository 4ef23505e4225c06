/*
 * Holds one record keyed by a TareaTipoCierreID: a task description, class name, state, audit
 * users and dates, a format reference given by company, system and format codes, and a parameter
 * string. Bounded text setters keep only the leading characters up to each limit of 3, 32, 64 or
 * 128, while number, date and relation setters store their argument unchanged. The registration
 * and modification dates can also be read and written as text through
 * CorporativoUtil.getYMDDateFormat(). A null string clears the date and an unparsable one raises
 * IllegalArgumentException. The FormatoDTO, TipoCierreDTO, catalog and user references are kept
 * apart from the code fields, and no setter copies between them.
 */
package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.CatalogoValorDTO;
import ec.com.smx.corporativo.cierre.dto.id.TareaTipoCierreID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.generadorexportacion.dto.FormatoDTO;

import java.io.Serializable;
import java.util.Date;

public class TareaTipoCierreDTO extends SimpleAuditDTO implements Serializable {

	/**
	 * Created eagerly so a new instance already has a key object to fill in; getId() returns null
	 * only after setId(null).
	 */
	private TareaTipoCierreID id = new TareaTipoCierreID();
    private String descripcionTarea;
    private String claseTarea;
    private String estadoTarea;
    private Integer estadoTareaTIC;
    private String usuarioRegistro;
    private Date fechaRegistro;
    private String usuarioModificacion;
    private Date fechaModificacion;
    private Integer codigoCompaniaFormato;
    private String codigoSistema;
    private String codigoFormato;
    private String parametro;

    /*Relations*/	
    private FormatoDTO formato;

    private TipoCierreDTO tipoCierreDTO;

    private CatalogoValorDTO estadoTareaDTO;

    private UserDto usuarioRegistroDTO;

    private UserDto usuarioModificacionDTO;
	
	/**
	 * Returns the concrete TareaTipoCierreID in place of the inherited key type.
	 */
	@Override
	public TareaTipoCierreID getId() {
		return id;
	}

	public void setId(TareaTipoCierreID id) {
		this.id = id;
	}
	

	public String getDescripcionTarea() {
		return descripcionTarea;
	}

	/**
	 * Capped at 128 characters, the widest limit in this class; a 130-character description keeps
	 * its first 128.
	 */
	public void setDescripcionTarea(String descripcionTarea) {
		this.descripcionTarea = descripcionTarea;
        if(this.descripcionTarea!=null && this.descripcionTarea.length()>128){
            this.descripcionTarea = this.descripcionTarea.substring(0, 128);
        }
	}
	

	public String getClaseTarea() {
		return claseTarea;
	}

	/**
	 * Capped at 64 characters, like parametro.
	 */
	public void setClaseTarea(String claseTarea) {
		this.claseTarea = claseTarea;
        if(this.claseTarea!=null && this.claseTarea.length()>64){
            this.claseTarea = this.claseTarea.substring(0, 64);
        }
	}
	

	public String getEstadoTarea() {
		return estadoTarea;
	}

	/**
	 * Capped at 3 characters; estadoTareaTIC and estadoTareaDTO are independent and are not
	 * changed here.
	 */
	public void setEstadoTarea(String estadoTarea) {
		this.estadoTarea = estadoTarea;
        if(this.estadoTarea!=null && this.estadoTarea.length()>3){
            this.estadoTarea = this.estadoTarea.substring(0, 3);
        }
	}
	

	public Integer getEstadoTareaTIC() {
		return estadoTareaTIC;
	}

	public void setEstadoTareaTIC(Integer estadoTareaTIC) {
		this.estadoTareaTIC = estadoTareaTIC;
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
	
	
	/**
	 * Returns null for an unset date instead of formatting it.
	 */
	public String getFechaRegistroS(){
		return this.fechaRegistro!=null?CorporativoUtil.getYMDDateFormat().format(this.fechaRegistro):null;
	}
	
	/**
	 * The field is assigned only after parsing succeeds, so a bad string throws
	 * IllegalArgumentException and keeps the old fechaRegistro, while null clears it.
	 */
	public void setFechaRegistroS(String cadena){
		try{
			this.fechaRegistro = cadena!=null?CorporativoUtil.getYMDDateFormat().parse(cadena):null;
		}catch(Exception ex){
			throw new IllegalArgumentException(ex);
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
	
	
	public String getFechaModificacionS(){
		return this.fechaModificacion!=null?CorporativoUtil.getYMDDateFormat().format(this.fechaModificacion):null;
	}
	
	/**
	 * Same rule as setFechaRegistroS: null clears fechaModificacion, and bad text throws and
	 * leaves it unchanged.
	 */
	public void setFechaModificacionS(String cadena){
		try{
			this.fechaModificacion = cadena!=null?CorporativoUtil.getYMDDateFormat().parse(cadena):null;
		}catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}

	public Integer getCodigoCompaniaFormato() {
		return codigoCompaniaFormato;
	}

	/**
	 * One of three codes, with codigoSistema and codigoFormato, that sit next to the formato
	 * reference. Setting them does not load or change formato.
	 */
	public void setCodigoCompaniaFormato(Integer codigoCompaniaFormato) {
		this.codigoCompaniaFormato = codigoCompaniaFormato;
	}

	public String getCodigoSistema() {
		return codigoSistema;
	}

	/**
	 * Capped at 32 characters, the same as codigoFormato.
	 */
	public void setCodigoSistema(String codigoSistema) {
		this.codigoSistema = codigoSistema;
        if(this.codigoSistema!=null && this.codigoSistema.length()>32){
            this.codigoSistema = this.codigoSistema.substring(0, 32);
        }
	}

	public String getCodigoFormato() {
		return codigoFormato;
	}

	public void setCodigoFormato(String codigoFormato) {
		this.codigoFormato = codigoFormato;
        if(this.codigoFormato!=null && this.codigoFormato.length()>32){
            this.codigoFormato = this.codigoFormato.substring(0, 32);
        }
	}
	
	public String getParametro() {
		return parametro;
	}

	/**
	 * Capped at 64 characters; empty and null values are stored as given.
	 */
	public void setParametro(String parametro) {
		this.parametro = parametro;
        if(this.parametro!=null && this.parametro.length()>64){
            this.parametro = this.parametro.substring(0, 64);
        }
	}

	/* Relations */
	public FormatoDTO getFormato() {
		return formato;
	}

	public void setFormato(final FormatoDTO formato) {
		this.formato = formato;
	}

	public TipoCierreDTO getTipoCierreDTO() {
		return tipoCierreDTO;
	}

	public void setTipoCierreDTO(TipoCierreDTO tipoCierreDTO) {
		this.tipoCierreDTO = tipoCierreDTO;
	}

	public CatalogoValorDTO getEstadoTareaDTO() {
		return estadoTareaDTO;
	}

	public void setEstadoTareaDTO(CatalogoValorDTO estadoTareaDTO) {
		this.estadoTareaDTO = estadoTareaDTO;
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
