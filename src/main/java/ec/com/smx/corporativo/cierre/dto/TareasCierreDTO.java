/*
 * Holds one record keyed by a TareasCierreID that links a closing type code and a task code to a
 * file path. It also carries audit users and dates, and references to the related closing, task
 * definition and users. The file path setter trims its input to 500 characters and then normalizes
 * it with Apache Commons IO, while the separate npRutaCompletaArchivo string is stored unchanged.
 * The registration and modification dates have text accessors using
 * CorporativoUtil.getYMDDateFormat().
 */
package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.cierre.dto.id.TareasCierreID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.security.dto.UserDto;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;

public class TareasCierreDTO extends SimpleAuditDTO implements Serializable {

	/**
	 * Created eagerly so getId() has a key object on a new instance.
	 */
	private TareasCierreID id = new TareasCierreID();
    private String tipoCierre;
    private Integer codigoTarea;
    private String rutaArchivo;
    private String usuarioRegistro;
    private Date fechaRegistro;
    private String usuarioModificacion;
    private Date fechaModificacion;
    private String npRutaCompletaArchivo;
    /*Relations*/	
    private CierreDTO cierre;

    private TareaTipoCierreDTO tareaTipoCierre;

    private UserDto usuarioRegistroDTO;

    private UserDto usuarioModificacionDTO;
	
	@Override
	public TareasCierreID getId() {
		return id;
	}

	public void setId(TareasCierreID id) {
		this.id = id;
	}
	

	public String getTipoCierre() {
		return tipoCierre;
	}

	/**
	 * Capped at 3 characters, matching tipoCierre in CierreVentasDTO.
	 */
	public void setTipoCierre(String tipoCierre) {
		this.tipoCierre = tipoCierre;
        if(this.tipoCierre!=null && this.tipoCierre.length()>3){
            this.tipoCierre = this.tipoCierre.substring(0, 3);
        }
	}
	

	public Integer getCodigoTarea() {
		return codigoTarea;
	}

	public void setCodigoTarea(Integer codigoTarea) {
		this.codigoTarea = codigoTarea;
	}
	

	public String getRutaArchivo() {
		return rutaArchivo;
	}

	/**
	 * Trims to 500 characters first and normalizes afterwards, so normalization sees at most 500
	 * characters and can shorten the result further. FilenameUtils.normalize removes "." and ".."
	 * segments and switches separators to the system separator. It returns null when ".." would
	 * climb above the start, so "a/../../b" leaves rutaArchivo null even though the argument was
	 * not. A null argument skips both steps.
	 */
	public void setRutaArchivo(String rutaArchivo) {
		this.rutaArchivo = rutaArchivo;
        if(this.rutaArchivo!=null){
            if(this.rutaArchivo.length()>500)
                this.rutaArchivo = this.rutaArchivo.substring(0, 500);
            this.rutaArchivo = FilenameUtils.normalize(this.rutaArchivo);
        }
	}

    public String getNpRutaCompletaArchivo() {
        return npRutaCompletaArchivo;
    }

    /**
     * Stored as given, with no length cap or normalization, unlike rutaArchivo.
     */
    public void setNpRutaCompletaArchivo(String npRutaCompletaArchivo) {
        this.npRutaCompletaArchivo = npRutaCompletaArchivo;
    }

    public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	/**
	 * Capped at 32 characters, like usuarioModificacion.
	 */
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
	
	
	public String getFechaRegistroS(){
		return this.fechaRegistro!=null?CorporativoUtil.getYMDDateFormat().format(this.fechaRegistro):null;
	}
	
	/**
	 * Null clears fechaRegistro; text that fails to parse throws IllegalArgumentException before
	 * the field is assigned, which keeps the old date.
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
	 * Same parse-or-clear rule as setFechaRegistroS, applied to fechaModificacion.
	 */
	public void setFechaModificacionS(String cadena){
		try{
			this.fechaModificacion = cadena!=null?CorporativoUtil.getYMDDateFormat().parse(cadena):null;
		}catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	
	/*Relations*/	
	public CierreDTO getCierre() {
		return cierre;
	}

	public void setCierre(CierreDTO cierre) {
		this.cierre = cierre;
	}

	public TareaTipoCierreDTO getTareaTipoCierre() {
		return tareaTipoCierre;
	}

	/**
	 * Plain reference; codigoTarea and tipoCierre are not refreshed from it.
	 */
	public void setTareaTipoCierre(TareaTipoCierreDTO tareaTipoCierre) {
		this.tareaTipoCierre = tareaTipoCierre;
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
