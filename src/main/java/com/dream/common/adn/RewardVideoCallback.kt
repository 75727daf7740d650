package com.dream.common.adn

/** What a reward-video request hands on; app.cycle.DialogRewardCallback is the one implementation. */
interface RewardVideoCallback
