package com.torlevex.api.model.others;

import com.torlevex.api.model.base.FailureIdentifier;

/**
 * Name and value pair of the "identifier" list in API envelopes; same JSON shape as
 * FailureIdentifier.
 */
public class Identifier extends FailureIdentifier {
}
