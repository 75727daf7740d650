package oaid;

/** An OAID read from a vendor provider; oaid is null when the provider had none. */
public class OaidResult {
    public String oaid;
}
