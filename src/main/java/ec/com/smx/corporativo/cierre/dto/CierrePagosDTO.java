package ec.com.smx.corporativo.cierre.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.CatalogoValorDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.LocalDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.TarjetaCreditoDTO;
import ec.com.smx.corporativo.cierre.dto.id.CierrePagosID;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.multicompany.dto.SystemDto;
import ec.com.smx.framework.security.dto.UserDto;

import java.io.Serializable;
import java.util.Date;

/**
 * Record linked to a closing. The link is held both as codigoCierre and as a CierreDTO, and
 * neither setter updates the other. String setters truncate to fixed lengths. Date fields have a
 * String pair that uses CorporativoUtil.getYMDDateFormat(), and those string setters throw
 * IllegalArgumentException on unparseable input.
 */
public class CierrePagosDTO extends SimpleAuditDTO implements Serializable {
    
    /**
     * Starts non-null so getId() returns an object on a fresh instance. setId(null) is accepted.
     */
    private CierrePagosID id = new CierrePagosID();
    private String tipoCierre;
    private Integer codigoLocal;
    private String systemId;
    private String codigoTarjetaCredito;
    private Integer tipoPago;
    private Long numeroVale;
    private Date fechaTransaccion;
    private String numeroTarjetaCredito;
    private String numeroAutorizacion;
    /**
     * The amounts are nullable Doubles. No setter checks that valorTarifaCero, valorTarifaIva and
     * valorIva add up to valorTotalCompra. In binary floating point 0.1 + 0.2 gives
     * 0.30000000000000004, so any such check needs a tolerance.
     */
    private Double valorTarifaCero;
    private Double valorTarifaIva;
    private Double valorTotalCompra;
    private Double valorIva;
    private String estadoCierrePago;
    private Integer estadoCierrePagoTIC;
    /**
     * Holds the same link as the cierre reference. Setting one leaves the other as it was.
     */
    private Integer codigoCierre;
    private Date fechaParaCierre;
    private String usuarioRegistro;
    private Date fechaRegistro;
    private String usuarioModificacion;
    private Date fechaModificacion;
    private String numeroCelular;
    
    /**
     * The annotation names estadoCierrePago by string, so renaming that field means changing this
     * value too.
     */
    @INRestriction(field="estadoCierrePago")
    private String[] npEstadosCierrePago;
    
    private TipoCierreDTO tipoCierreDTO;
    private SystemDto system;
    private CierreDTO cierre;
    private LocalDTO local;
    private CatalogoValorDTO estadoCierrePagoDTO;
    private UserDto usuarioRegistroDTO;
    private UserDto usuarioModificacionDTO;
    private TarjetaCreditoDTO tarjetaCredito;

    @Override
    public CierrePagosID getId() {
        return id;
    }

    public void setId(CierrePagosID valor) {
        id = valor;
    }

    public String getTipoCierre() {
        return tipoCierre;
    }

    public void setTipoCierre(String valor) {
        tipoCierre = valor;
        // Keeps at most 3 characters: "ABCD" becomes "ABC". Null is stored as null.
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

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String valor) {
        systemId = valor;
        // Cut to 32 characters. This is set independently of the system reference.
        if(systemId != null && systemId.length() > 32) {
            systemId = systemId.substring(0, 32);
        }
    }

    public String getCodigoTarjetaCredito() {
        return codigoTarjetaCredito;
    }

    public void setCodigoTarjetaCredito(String valor) {
        codigoTarjetaCredito = valor;
        // Cut to 10 characters. This is set independently of the tarjetaCredito reference.
        if(codigoTarjetaCredito != null && codigoTarjetaCredito.length() > 10) {
            codigoTarjetaCredito = codigoTarjetaCredito.substring(0, 10);
        }
    }

    public Integer getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(Integer valor) {
        tipoPago = valor;
    }

    public Long getNumeroVale() {
        return numeroVale;
    }

    public void setNumeroVale(Long valor) {
        numeroVale = valor;
    }

    public Date getFechaTransaccion() {
        return fechaTransaccion;
    }

    public void setFechaTransaccion(Date valor) {
        fechaTransaccion = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaTransaccionS() {
        // A null date gives null. Otherwise the string holds only what the shared format writes.
        return fechaTransaccion != null ? CorporativoUtil.getYMDDateFormat().format(fechaTransaccion) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaTransaccionS(String cadena) {
        try {
            // A null string clears the date. A parse failure throws IllegalArgumentException.
            fechaTransaccion = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getNumeroTarjetaCredito() {
        return numeroTarjetaCredito;
    }

    public void setNumeroTarjetaCredito(String valor) {
        numeroTarjetaCredito = valor;
        // Keeps the first 64 characters: a 70-character value loses its last 6.
        if(numeroTarjetaCredito != null && numeroTarjetaCredito.length() > 64) {
            numeroTarjetaCredito = numeroTarjetaCredito.substring(0, 64);
        }
    }

    public String getNumeroAutorizacion() {
        return numeroAutorizacion;
    }

    public void setNumeroAutorizacion(String valor) {
        numeroAutorizacion = valor;
        // Cut to 10 characters. A longer value is shortened, not rejected.
        if(numeroAutorizacion != null && numeroAutorizacion.length() > 10) {
            numeroAutorizacion = numeroAutorizacion.substring(0, 10);
        }
    }

    public Double getValorTarifaCero() {
        return valorTarifaCero;
    }

    public void setValorTarifaCero(Double valor) {
        valorTarifaCero = valor;
    }

    public Double getValorTarifaIva() {
        return valorTarifaIva;
    }

    public void setValorTarifaIva(Double valor) {
        valorTarifaIva = valor;
    }

    public Double getValorTotalCompra() {
        return valorTotalCompra;
    }

    public void setValorTotalCompra(Double valor) {
        valorTotalCompra = valor;
    }

    public Double getValorIva() {
        return valorIva;
    }

    public void setValorIva(Double valor) {
        valorIva = valor;
    }

    public String getEstadoCierrePago() {
        return estadoCierrePago;
    }

    public void setEstadoCierrePago(String valor) {
        estadoCierrePago = valor;
        // Keeps at most 3 characters, like tipoCierre.
        if(estadoCierrePago != null && estadoCierrePago.length() > 3) {
            estadoCierrePago = estadoCierrePago.substring(0, 3);
        }
    }

    public Integer getEstadoCierrePagoTIC() {
        return estadoCierrePagoTIC;
    }

    public void setEstadoCierrePagoTIC(Integer valor) {
        estadoCierrePagoTIC = valor;
    }

    public Integer getCodigoCierre() {
        return codigoCierre;
    }

    public void setCodigoCierre(Integer valor) {
        codigoCierre = valor;
    }

    public Date getFechaParaCierre() {
        return fechaParaCierre;
    }

    public void setFechaParaCierre(Date valor) {
        fechaParaCierre = valor;
    }

    /**
     * Retorna la fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public String getFechaParaCierreS() {
        return fechaParaCierre != null ? CorporativoUtil.getYMDDateFormat().format(fechaParaCierre) : null;
    }

    /**
     * Permite definir fecha en formato String. El formato de la fecha se define en el util CorporativoUtil.
     */
    public void setFechaParaCierreS(String cadena) {
        try {
            // Same rule as setFechaTransaccionS: null clears the date, and unparseable input throws.
            fechaParaCierre = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String valor) {
        usuarioRegistro = valor;
        // Cut to 32 characters, so longer names that share their first 32 characters are stored as
        // equal.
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
        try {
            // Null clears the date. Unparseable input throws IllegalArgumentException.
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
        try {
            // Null clears the date. Unparseable input throws IllegalArgumentException.
            fechaModificacion = cadena != null ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
        } catch(Exception ex) { throw new IllegalArgumentException(ex); }
    }

    public String getNumeroCelular() {
        return numeroCelular;
    }

    public void setNumeroCelular(String valor) {
        numeroCelular = valor;
        // Keeps the first 15 characters. Nothing checks the content, so any characters are
        // accepted.
        if(numeroCelular != null && numeroCelular.length() > 15) {
            numeroCelular = numeroCelular.substring(0, 15);
        }
    }

    public TipoCierreDTO getTipoCierreDTO() {
        return tipoCierreDTO;
    }

    public void setTipoCierreDTO(TipoCierreDTO valor) {
        tipoCierreDTO = valor;
    }

    public SystemDto getSystem() {
        return system;
    }

    public void setSystem(SystemDto valor) {
        system = valor;
    }

    public CierreDTO getCierre() {
        return cierre;
    }

    public void setCierre(CierreDTO valor) {
        cierre = valor;
    }

    public LocalDTO getLocal() {
        return local;
    }

    public void setLocal(LocalDTO valor) {
        local = valor;
    }

    public CatalogoValorDTO getEstadoCierrePagoDTO() {
        return estadoCierrePagoDTO;
    }

    public void setEstadoCierrePagoDTO(CatalogoValorDTO valor) {
        estadoCierrePagoDTO = valor;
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

    public TarjetaCreditoDTO getTarjetaCredito() {
        return tarjetaCredito;
    }

    public void setTarjetaCredito(TarjetaCreditoDTO valor) {
        tarjetaCredito = valor;
    }

    public String[] getNpEstadosCierrePago() {
        return npEstadosCierrePago;
    }

    public void setNpEstadosCierrePago(String[] npEstadosCierrePago) {
        // Keeps the caller's array, not a copy, so later changes to it show through the getter.
        this.npEstadosCierrePago = npEstadosCierrePago;
    }
}
