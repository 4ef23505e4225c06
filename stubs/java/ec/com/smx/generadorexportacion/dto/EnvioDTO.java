package ec.com.smx.generadorexportacion.dto;

/**
 * Stand-in for the export generator's delivery.
 */
public class EnvioDTO {

	private final Long id;

	public EnvioDTO(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
