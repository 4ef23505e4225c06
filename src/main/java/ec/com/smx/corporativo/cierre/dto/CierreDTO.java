package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.CatalogoValorDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.LocalDTO;
import ec.com.smx.corporativo.cierre.dto.id.CierreID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.security.dto.UserDto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Closing record with audit fields. String setters cut input to a fixed length instead of
 * rejecting it. Each date has a Date accessor pair and a String pair that goes through
 * CorporativoUtil.getYMDDateFormat(). Codes such as tipoCierre and estadoCierre are set
 * independently of the matching DTO references, so changing one never updates the other.
 */
public class CierreDTO extends SimpleAuditDTO implements Serializable {
    
    /**
     * Starts non-null so getId() returns an object on a fresh instance. setId(null) is accepted
     * and leaves it null.
     */
    private CierreID id = new CierreID();
    private String tipoCierre;
    private Integer codigoLocal;
    private Date fechaCierre;
    private Date fechaEjecucion;
    private String estadoCierre;
    private Integer estadoCierreTIC;
    private String usuarioRegistro;
    private Date fechaRegistro;
    private String usuarioModificacion;
    private Date fechaModificacion;
    private String observacionCierre;
    private Collection<TareasCierreDTO> tareasCierre;
    private Date npFechaPendienteCierre;
    private boolean npObtenerDetalleTareas;
    
    /**
     * The annotation names estadoCierre by string, so renaming that field means changing this
     * value too.
     */
    @INRestriction(field="estadoCierre")
    private String[] npEstadosCierre;
    private boolean npObtieneEstadoCerrado;
    
    private TipoCierreDTO tipoCierreDTO;
    private LocalDTO local;
    private CatalogoValorDTO estadoCierreDTO;
    private UserDto usuarioRegistroDTO;
    private UserDto usuarioModificacionDTO;

    @Override
    public CierreID getId() {
        return id;
    }

    public void setId(CierreID valor) {
        id = valor;
    }

    public String getTipoCierre() {
        return tipoCierre;
    }

    /**
     * Keeps at most the first 3 characters: "ABCDE" is stored as "ABC". Null and shorter values
     * are stored unchanged.
     */
    public void setTipoCierre(String valor) {
        tipoCierre = valor;
        if(tipoCierre != null && tipoCierre.length() > 3) {
            tipoCierre = tipoCierre.substring(0, 3);
        }
    }

    public Integer getCodigoLocal() {
        return codigoLocal;
    }

    public void setCodigoLocal(Integer valor) {
        codigoLocal = valor;
    }

    public Date getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(Date valor) {
        fechaCierre = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaCierreS() {
        // A null date gives null rather than a formatted string. Passing the result back to
        // setFechaCierreS keeps only what the format writes out.
        return fechaCierre != null ? CorporativoUtil.getYMDDateFormat().format(fechaCierre) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaCierreS(String cadena) {
        // A null string clears the date. Text the format cannot parse throws
        // IllegalArgumentException.
        try {
            fechaCierre = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public Date getFechaEjecucion() {
        return fechaEjecucion;
    }

    public void setFechaEjecucion(Date valor) {
        fechaEjecucion = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaEjecucionS() {
        return fechaEjecucion != null ? CorporativoUtil.getYMDDateFormat().format(fechaEjecucion) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaEjecucionS(String cadena) {
        // Same rule as setFechaCierreS: null clears the date, and unparseable input throws.
        try {
            fechaEjecucion = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getEstadoCierre() {
        return estadoCierre;
    }

    public void setEstadoCierre(String valor) {
        estadoCierre = valor;
        // Keeps at most 3 characters, like tipoCierre.
        if(estadoCierre != null && estadoCierre.length() > 3) {
            estadoCierre = estadoCierre.substring(0, 3);
        }
    }

    public Integer getEstadoCierreTIC() {
        return estadoCierreTIC;
    }

    public void setEstadoCierreTIC(Integer valor) {
        estadoCierreTIC = valor;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String valor) {
        usuarioRegistro = valor;
        // Cut to 32 characters, so two longer names that share their first 32 characters are
        // stored as equal.
        if(usuarioRegistro != null && usuarioRegistro.length() > 32) {
            usuarioRegistro = usuarioRegistro.substring(0, 32);
        }
    }

    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date valor) {
        fechaRegistro = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaRegistroS() {
        return fechaRegistro != null ? CorporativoUtil.getYMDDateFormat().format(fechaRegistro) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaRegistroS(String cadena) {
        // Null clears the date. Unparseable input throws IllegalArgumentException.
        try {
            fechaRegistro = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    public void setUsuarioModificacion(String valor) {
        usuarioModificacion = valor;
        // Cut to 32 characters, the same limit as usuarioRegistro.
        if(usuarioModificacion != null && usuarioModificacion.length() > 32) {
            usuarioModificacion = usuarioModificacion.substring(0, 32);
        }
    }

    public Date getFechaModificacion() {
        return fechaModificacion;
    }

    public void setFechaModificacion(Date valor) {
        fechaModificacion = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaModificacionS() {
        return fechaModificacion != null ? CorporativoUtil.getYMDDateFormat().format(fechaModificacion) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaModificacionS(String cadena) {
        // Null clears the date. Unparseable input throws IllegalArgumentException.
        try {
            fechaModificacion = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getObservacionCierre() {
        return observacionCierre;
    }

    public void setObservacionCierre(String valor) {
        observacionCierre = valor;
        // Anything past the first 400 characters is dropped with no error: a 450-character text
        // keeps its first 400.
        if(observacionCierre != null && observacionCierre.length() > 400) {
            observacionCierre = observacionCierre.substring(0, 400);
        }
    }

    public TipoCierreDTO getTipoCierreDTO() {
        return tipoCierreDTO;
    }

    public void setTipoCierreDTO(TipoCierreDTO valor) {
        tipoCierreDTO = valor;
    }

    public LocalDTO getLocal() {
        return local;
    }

    public void setLocal(LocalDTO valor) {
        local = valor;
    }

    public CatalogoValorDTO getEstadoCierreDTO() {
        return estadoCierreDTO;
    }

    public void setEstadoCierreDTO(CatalogoValorDTO valor) {
        estadoCierreDTO = valor;
    }

    public UserDto getUsuarioRegistroDTO() {
        return usuarioRegistroDTO;
    }

    public void setUsuarioRegistroDTO(UserDto valor) {
        usuarioRegistroDTO = valor;
    }

    public UserDto getUsuarioModificacionDTO() {
        return usuarioModificacionDTO;
    }

    public void setUsuarioModificacionDTO(UserDto valor) {
        usuarioModificacionDTO = valor;
    }

    public Collection<TareasCierreDTO> getTareasCierre() {
        return tareasCierre;
    }

    public void setTareasCierre(Collection<TareasCierreDTO> tareasCierre) {
        // Stores the caller's collection itself, so later changes to it show through
        // getTareasCierre().
        this.tareasCierre = tareasCierre;
    }

    public Date getNpFechaPendienteCierre() {
        return npFechaPendienteCierre;
    }

    public void setNpFechaPendienteCierre(Date npFechaPendienteCierre) {
        this.npFechaPendienteCierre = npFechaPendienteCierre;
    }

    public boolean getNpObtenerDetalleTareas() {
        return npObtenerDetalleTareas;
    }

    public void setNpObtenerDetalleTareas(boolean npObtenerDetalleTareas) {
        this.npObtenerDetalleTareas = npObtenerDetalleTareas;
    }

    public String[] getNpEstadosCierre() {
        return npEstadosCierre;
    }

    public void setNpEstadosCierre(String[] npEstadosCierre) {
        // Keeps the caller's array, not a copy.
        this.npEstadosCierre = npEstadosCierre;
    }

    public boolean getNpObtieneEstadoCerrado() {
        return npObtieneEstadoCerrado;
    }

    public void setNpObtieneEstadoCerrado(boolean npObtieneEstadoCerrado) {
        this.npObtieneEstadoCerrado = npObtieneEstadoCerrado;
    }
}
