package unnamed;

/** Help-centre settings: the category the app's FAQ link (app://zendesk_faq) opens. */
public enum ZendeskConfig {
    // Category 1002 ("Using the app") of the help centre.
    DEFAULT(1002L);

    public final Long faqCategoryId;

    ZendeskConfig(Long faqCategoryId) {
        this.faqCategoryId = faqCategoryId;
    }
}
