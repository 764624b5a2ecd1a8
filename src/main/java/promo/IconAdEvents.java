package promo;

// Events of the icon ads (each with the event's JSON), handed on by NewbyearAdsManager
public interface IconAdEvents {
    void onImpression(String json);

    void onClick(String json);

    void onReward(String json);

    void onClose(String json);
}
