package unnamed

import com.google.gson.annotations.SerializedName

/** A Zendesk ticket: who sends it, the comment, the tokens of uploaded files and the form fields. */
data class ZendeskTicketRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("uploads") val uploads: List<String>,
    @SerializedName("custom_fields") val customFields: List<FormField.Entry>
)
