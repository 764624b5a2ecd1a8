package billing;

// Product query Unity sends as JSON (acgf_queryBillingProductDetails): in-app product ids and subscription ids.
public class ProductQuery {
    public String[] productIds;
    public String[] productType;
}
