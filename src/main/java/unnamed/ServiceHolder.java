package unnamed;

/**
 * Holds one FirebaseApp as target. The field is fixed at construction.
 */
public final class ServiceHolder {
  
  public final com.google.firebase.FirebaseApp target;
  
  public ServiceHolder(com.google.firebase.FirebaseApp service) {
    this.target = service;
  }
}
