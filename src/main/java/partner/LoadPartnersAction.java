package partner;

/**
 * Asks PartnerViewModel to load the partner groups from the API.
 */
public final class LoadPartnersAction {
}
