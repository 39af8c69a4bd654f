package unnamed;

/**
 * Holds one HeldService as target. The field is fixed at construction.
 */
public final class ServiceHolder {
  
  public final HeldService target;
  
  public ServiceHolder(HeldService service) {
    this.target = service;
  }
}
