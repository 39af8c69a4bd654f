package unnamed;

public interface AppDataSource {

    @GET("app-notice")
    Object fetchAppNotice(Continuation<? super AppNotice> continuation);

    @GET("facilities")
    Object fetchFacilities(Continuation<? super FacilitiesResponse> continuation);

    @GET("app-banners")
    Object fetchAppBanners(@Query("multiple") boolean multiple, Continuation<? super AppNotice> continuation);

    /**
     * The full address comes from the caller, and the request is returned as a Call rather than
     * run as a suspend call.
     */
    @GET
    Call<AppNotice> getStatus(@Url String url);

    @GET
    Call<ItemData> loadItem(@Url String url, @Query("version") int version);
}
