/*
 * Holds the column values of one record keyed by a CierreVentasID, along with references to
 * related objects such as the local, the system, the closing and the users who registered and
 * modified it. Text setters cap their input at fixed lengths of 3, 13, 18 or 32 characters by
 * keeping only the leading characters, so later reads never return a longer string. Number, date
 * and relation setters store what they receive. Each Date field also has a String view that
 * formats and parses through CorporativoUtil.getYMDDateFormat(), so both accessors of a pair read
 * and write the same field. The plain code fields and the related objects are stored
 * independently, and no setter here copies one into the other.
 */
package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.CatalogoValorDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.LocalDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.PersonaDTO;
import ec.com.smx.corporativo.cierre.dto.id.CierreVentasID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.multicompany.dto.SystemDto;
import ec.com.smx.framework.security.dto.UserDto;

import java.io.Serializable;
import java.util.Date;

public class CierreVentasDTO extends SimpleAuditDTO implements Serializable {

	/**
	 * Created eagerly so getId() returns a usable key on a fresh instance; only setId(null) can
	 * make it null.
	 */
	private CierreVentasID id = new CierreVentasID();
    private String tipoCierre;
    private Integer codigoLocal;
    private String systemId;
    private String codigoArticulo;
    private Double cantidadVendida;
    private Double valorVenta;
    private Integer cobraIVA;
    private String estadoCierreVenta;
    private Integer estadoCierreVentaTIC;
    private String descripcionArticulo;
    private Double impuesto;
    private String codigoDepartamento;
    private Integer codigoCierre;
    private Date fechaParaCierre;
    private String usuarioRegistro;
    private Date fechaRegistro;
    private String usuarioModificacion;
    private Date fechaModificacion;
    private Long codigoCliente;
    
    /**
     * Array tied by the annotation to the estadoCierreVenta field. Unlike that field it is not
     * truncated, and this class reads it only through its own getter.
     */
    @INRestriction(field = "estadoCierreVenta")
    private String[] npEstadosCierreVenta;

    /*Relations*/	
    private TipoCierreDTO tipoCierreDTO;

    private SystemDto system;

    private CierreDTO cierre;

    private LocalDTO local;

    private CatalogoValorDTO estadoCierrePagoDTO;

    private UserDto usuarioRegistroDTO;

    private UserDto usuarioModificacionDTO;

    private PersonaDTO personaDTO;
	
	/**
	 * Narrows the inherited getId() to the concrete CierreVentasID type.
	 */
	@Override
	public CierreVentasID getId() {
		return id;
	}

	public void setId(CierreVentasID id) {
		this.id = id;
	}
	

	public String getTipoCierre() {
		return tipoCierre;
	}

	/**
	 * Stores the value first and then trims it to its first 3 characters, so "ABCDE" is kept as
	 * "ABC", while null, empty or short values stay as given. Every bounded text setter in this
	 * class uses the same assign-then-trim pattern.
	 */
	public void setTipoCierre(String tipoCierre) {
		this.tipoCierre = tipoCierre;
        if(this.tipoCierre!=null && this.tipoCierre.length()>3){
            this.tipoCierre = this.tipoCierre.substring(0, 3);
        }
	}
	

	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	public void setCodigoLocal(Integer codigoLocal) {
		this.codigoLocal = codigoLocal;
	}
	

	public String getSystemId() {
		return systemId;
	}

	/**
	 * Capped at 32 characters, the same limit used for the user fields below.
	 */
	public void setSystemId(String systemId) {
		this.systemId = systemId;
        if(this.systemId!=null && this.systemId.length()>32){
            this.systemId = this.systemId.substring(0, 32);
        }
	}
	

	public String getCodigoArticulo() {
		return codigoArticulo;
	}

	/**
	 * Capped at 13 characters, so a 14-character code loses its last character.
	 */
	public void setCodigoArticulo(String codigoArticulo) {
		this.codigoArticulo = codigoArticulo;
        if(this.codigoArticulo!=null && this.codigoArticulo.length()>13){
            this.codigoArticulo = this.codigoArticulo.substring(0, 13);
        }
	}
	

	public Double getCantidadVendida() {
		return cantidadVendida;
	}

	public void setCantidadVendida(Double cantidadVendida) {
		this.cantidadVendida = cantidadVendida;
	}
	

	public Double getValorVenta() {
		return valorVenta;
	}

	public void setValorVenta(Double valorVenta) {
		this.valorVenta = valorVenta;
	}
	

	public Integer getCobraIVA() {
		return cobraIVA;
	}

	public void setCobraIVA(Integer cobraIVA) {
		this.cobraIVA = cobraIVA;
	}
	

	public String getEstadoCierreVenta() {
		return estadoCierreVenta;
	}

	/**
	 * Capped at 3 characters; the TIC companion field and the npEstadosCierreVenta array are not
	 * touched by this setter.
	 */
	public void setEstadoCierreVenta(String estadoCierreVenta) {
		this.estadoCierreVenta = estadoCierreVenta;
        if(this.estadoCierreVenta!=null && this.estadoCierreVenta.length()>3){
            this.estadoCierreVenta = this.estadoCierreVenta.substring(0, 3);
        }
	}
	

	public Integer getEstadoCierreVentaTIC() {
		return estadoCierreVentaTIC;
	}

	public void setEstadoCierreVentaTIC(Integer estadoCierreVentaTIC) {
		this.estadoCierreVentaTIC = estadoCierreVentaTIC;
	}
	

	public String getDescripcionArticulo() {
		return descripcionArticulo;
	}

	/**
	 * Capped at 18 characters, so a longer description is cut rather than rejected.
	 */
	public void setDescripcionArticulo(String descripcionArticulo) {
		this.descripcionArticulo = descripcionArticulo;
        if(this.descripcionArticulo!=null && this.descripcionArticulo.length()>18){
            this.descripcionArticulo = this.descripcionArticulo.substring(0, 18);
        }
	}
	

	public Double getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(Double impuesto) {
		this.impuesto = impuesto;
	}
	

	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	/**
	 * Capped at 3 characters, like tipoCierre and estadoCierreVenta.
	 */
	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
        if(this.codigoDepartamento!=null && this.codigoDepartamento.length()>3){
            this.codigoDepartamento = this.codigoDepartamento.substring(0, 3);
        }
	}
	

	public Integer getCodigoCierre() {
		return codigoCierre;
	}

	public void setCodigoCierre(Integer codigoCierre) {
		this.codigoCierre = codigoCierre;
	}
	

	public Date getFechaParaCierre() {
		return fechaParaCierre;
	}

	public void setFechaParaCierre(Date fechaParaCierre) {
		this.fechaParaCierre = fechaParaCierre;
	}
	
	
	/**
	 * Builds a String view of fechaParaCierre with the shared CorporativoUtil format, and returns
	 * null rather than formatting when the date is unset.
	 */
	public String getFechaParaCierreS(){
		return this.fechaParaCierre!=null?CorporativoUtil.getYMDDateFormat().format(this.fechaParaCierre):null;
	}
	
	/**
	 * Parses the text with the same format the getter uses and overwrites fechaParaCierre, and a
	 * null argument clears the date. Any exception from the format lookup or the parsing is
	 * rethrown as an IllegalArgumentException wrapping the cause. The field is assigned only after
	 * parsing succeeds, so a bad string leaves the previous date in place.
	 */
	public void setFechaParaCierreS(String cadena){
		try{
			this.fechaParaCierre = cadena!=null?CorporativoUtil.getYMDDateFormat().parse(cadena):null;
		}catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	/**
	 * Capped at 32 characters; the related usuarioRegistroDTO is set separately and is not derived
	 * from this string.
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
	
	
	/**
	 * Same null-safe formatting as getFechaParaCierreS, applied to fechaRegistro.
	 */
	public String getFechaRegistroS(){
		return this.fechaRegistro!=null?CorporativoUtil.getYMDDateFormat().format(this.fechaRegistro):null;
	}
	
	/**
	 * Same parse-or-clear rule as setFechaParaCierreS: null clears fechaRegistro, and unparsable
	 * text throws IllegalArgumentException and keeps the old value.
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

	/**
	 * Capped at 32 characters, matching usuarioRegistro.
	 */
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
	 * Null clears fechaModificacion; parse failures surface as IllegalArgumentException before the
	 * field changes.
	 */
	public void setFechaModificacionS(String cadena){
		try{
			this.fechaModificacion = cadena!=null?CorporativoUtil.getYMDDateFormat().parse(cadena):null;
		}catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	
	/*Relations*/	
	public TipoCierreDTO getTipoCierreDTO() {
		return tipoCierreDTO;
	}

	public void setTipoCierreDTO(TipoCierreDTO tipoCierreDTO) {
		this.tipoCierreDTO = tipoCierreDTO;
	}

	public SystemDto getSystem() {
		return system;
	}

	public void setSystem(SystemDto system) {
		this.system = system;
	}

	public CierreDTO getCierre() {
		return cierre;
	}

	public void setCierre(CierreDTO cierre) {
		this.cierre = cierre;
	}

	public LocalDTO getLocal() {
		return local;
	}

	public void setLocal(LocalDTO local) {
		this.local = local;
	}

	public CatalogoValorDTO getEstadoCierrePagoDTO() {
		return estadoCierrePagoDTO;
	}

	public void setEstadoCierrePagoDTO(CatalogoValorDTO estadoCierrePagoDTO) {
		this.estadoCierrePagoDTO = estadoCierrePagoDTO;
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

    public PersonaDTO getPersonaDTO() {
        return personaDTO;
    }

    public void setPersonaDTO(PersonaDTO personaDTO) {
        this.personaDTO = personaDTO;
    }
    
    public String[] getNpEstadosCierreVenta() {
        return npEstadosCierreVenta;
    }
    
    /**
     * Stores the caller's array reference as is, so later changes the caller makes to that array
     * show through getNpEstadosCierreVenta().
     */
    public void setNpEstadosCierreVenta(final String[] npEstadosCierreVenta) {
        this.npEstadosCierreVenta = npEstadosCierreVenta;
    }

}
