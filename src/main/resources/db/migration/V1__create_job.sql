CREATE TABLE job (
    id VARCHAR(255) PRIMARY KEY,
    expiration_time TIMESTAMP WITH TIME ZONE NOT NULL,
    callback_endpoint VARCHAR(2048) NOT NULL,
    status VARCHAR(20) NOT NULL
);
